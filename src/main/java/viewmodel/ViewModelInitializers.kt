/*
 * Collects one creation lambda per ViewModel class in a lifecycle initializer builder; build
 * returns a factory that creates ViewModels from CreationExtras using those lambdas.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import kotlin.reflect.KClass

class ViewModelInitializers {
    private val initializers = InitializerViewModelFactoryBuilder()

    fun <T: ViewModel> addInitializer(clazz: KClass<T>, initializer: (CreationExtras) -> T) {
        initializers.addInitializer(clazz, initializer)
    }

    fun build(): ViewModelProvider.Factory = initializers.build()
}
