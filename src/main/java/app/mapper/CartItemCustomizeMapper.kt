package app.mapper

/**
 * Maps a customised product to its cart item. The product detail view models receive it; none of
 * its members is called yet.
 */
interface CartItemCustomizeMapper
