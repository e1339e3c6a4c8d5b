package au.com.calrevex.foalapp

/** Implemented by screens that handle the back button **/
interface HandleBack {
    /** Called when the back button is pressed **/
    fun onBackPressed()
}
