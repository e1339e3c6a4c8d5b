/*
 * Names FragmentActivityNavigationService as a Kodein type token, so code can bind or look up this
 * navigation service by type.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.FragmentActivityNavigationService

import com.github.salomonbrys.kodein.TypeReference

class FragmentActivityNavigationServiceTypeRef : TypeReference<FragmentActivityNavigationService>()
