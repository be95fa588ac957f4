package ui.span

/**
 * Интерфейс для подготовки спанов на основе SpanSource.
 */
internal interface SpanBuilder {

    /**
     * Создаёт по запросу новый экземпляр нужного спана.
     */
    fun build(): Any
}
