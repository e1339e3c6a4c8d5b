/*
 * Names ServiceMarePositionDetector as a Kodein type token, so code can bind or look up this
 * detector by its type.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.ServiceMarePositionDetector

import com.github.salomonbrys.kodein.TypeReference

class ServiceMarePositionDetectorTypeRef : TypeReference<ServiceMarePositionDetector>()
