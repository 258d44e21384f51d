package app.navigation

/**
 * What Router.setResultListener returns for the listener it registered.
 */
interface ResultHandle
