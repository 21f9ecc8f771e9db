/*
 * Exposes service calls as suspend extensions on ServiceCallWrapper. Each one takes no arguments
 * and forwards to the same-named method of the wrapper's service, returning its result as is.
 */
package app.api

/**
 * No error handling is added here, so anything the service throws reaches the caller, unless the
 * caller wraps the call itself.
 */
suspend fun ServiceCallWrapper.logout() = service.logout()

suspend fun ServiceCallWrapper.cancelSubscription() = service.cancelSubscription()

suspend fun ServiceCallWrapper.getSubscription() = service.getSubscription()

suspend fun ServiceCallWrapper.watchAdsStatus() = service.watchAdsStatus()

suspend fun ServiceCallWrapper.activateReferralPlan() = service.activateReferralPlan()

suspend fun ServiceCallWrapper.activePass() = service.activePass()

suspend fun ServiceCallWrapper.cardList() = service.cardList()

suspend fun ServiceCallWrapper.generateCard() = service.generateCard()

suspend fun ServiceCallWrapper.delete() = service.delete()

suspend fun ServiceCallWrapper.getProfile() = service.getProfile()

suspend fun ServiceCallWrapper.reportList() = service.reportList()

suspend fun ServiceCallWrapper.blockList() = service.blockList()

suspend fun ServiceCallWrapper.adsStatus() = service.adsStatus()

suspend fun ServiceCallWrapper.getNotification() = service.getNotification()

suspend fun ServiceCallWrapper.getAllReportUserListing() = service.getAllReportUserListing()
