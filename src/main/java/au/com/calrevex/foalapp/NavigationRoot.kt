package au.com.calrevex.foalapp

/**
 * Describes how the root Fragment destination handles menu requests
 *
 * @param id Root Fragment destination ID
 * @param menuRes Menu for this root Fragment destination
 */
@Target(AnnotationTarget.CLASS)
annotation class NavigationRoot(val id: Int, val menuRes: Int)
