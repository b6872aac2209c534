package reference

/** Base of the compiled bound function references (`viewModel::method`). */
typealias FunctionReferenceBase = kotlin.jvm.internal.FunctionReferenceImpl
