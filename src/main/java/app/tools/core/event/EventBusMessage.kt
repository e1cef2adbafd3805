package app.tools.core.event

/** A message posted on the EventBus: what happened ([code]) and its [data]. */
data class EventBusMessage<T>(val code: Int, val data: T?)
