package app.analytics3

/** What LoginHelper acts in; its callers name no members. */
interface ActionContext
