package app.toolbar

/**
 * The titled toolbar as the rewards screens configure it: a title and the navigation click.
 */
typealias ToolbarConfig = TitleToolbarState
