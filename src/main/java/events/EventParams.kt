package events

/** The parameters of an analytics event; WebPayActivity holds one and adds none yet. */
class EventParams
