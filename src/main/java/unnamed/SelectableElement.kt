package unnamed

class SelectableElement(
    val callback: (NodeConfig) -> Unit,
    val selected: Boolean
) : NodeElement(), ConfigProvider {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectableElement) return false
        // The callback is compared by identity, so a new but identical lambda makes the elements
        // unequal.
        return selected == other.selected && callback === other.callback
    }

    override fun createNode(): NodeConfig {
        val config = NodeConfig()
        config.selected = selected
        // The callback runs after selected is set, so it sees that value and may change it.
        callback(config)
        return config
    }

    override fun updateNode(node: ElementNode) {
        val selectable = node as SelectableNode
        selectable.selected = selected; selectable.callback = callback
    }

    override fun createState(): ElementNode = SelectableNode(selected, false, callback)

    /**
     * Uses only the fields that equals compares.
     */
    override fun hashCode(): Int = callback.hashCode() + selected.hashCode() * 31
}
