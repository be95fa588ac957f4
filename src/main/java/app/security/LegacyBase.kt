package app.security

import lw.a_2

/**
 * Adds no members of its own; everything comes from the superclass.
 */
class LegacyBase : a_2.b_2()
