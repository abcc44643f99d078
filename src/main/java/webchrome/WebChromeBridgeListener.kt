package webchrome

/**
 * A screen that shows a web page with AppWebChromeClient.
 */
interface WebChromeBridgeListener
