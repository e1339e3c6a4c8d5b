/*
 * Uppercases only the first character and keeps the rest, so "foo_bar" becomes "Foo_bar". An empty
 * string throws.
 */
package au.com.calrevex.foalapp.util

internal object UnderscoreToCamelFunction : (String) -> CharSequence {

    override fun invoke(input: String): CharSequence =
            input.first().uppercaseChar() + input.substring(1)
}
