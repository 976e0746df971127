package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Small shared helpers.
 */
object CommonUtils {
    /** The view model's own scope, cancelled when it is cleared. */
    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** A synchronized lazy holder over [block]. */
    @JvmStatic
    fun lazyOf(block: () -> Any?): LazyValue {
        val holder = lazy(block)
        return LazyValue { holder.value }
    }
}

/** A value computed on first read and kept. */
fun interface LazyValue {
    fun getValue(): Any?
}

/** Kotlin class objects for Java classes. */
object KotlinClasses {
    @JvmStatic
    fun of(type: Class<*>): kotlin.reflect.KClass<*> = type.kotlin
}

/** The shared empty list. */
object EmptyListObject {
    @JvmField
    val INSTANCE: List<Nothing> = emptyList()
}
