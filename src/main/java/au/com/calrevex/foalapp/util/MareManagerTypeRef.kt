/*
 * Names MareManager as a Kodein type token, so code can bind or look up the mare manager by type.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.MareManager

import com.github.salomonbrys.kodein.TypeReference

class MareManagerTypeRef : TypeReference<MareManager>()
