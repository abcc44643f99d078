/*
 * The concrete fragment that IntroFragment.newInstance returns; it adds nothing.
 */
package valtaria.intro.view

class IntroScreenFragment : IntroFragment()
