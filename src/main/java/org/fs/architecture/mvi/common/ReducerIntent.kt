package org.fs.architecture.mvi.common

/**
 * An intent that changes the model at once: invoke takes the current model and returns the next
 * one.
 */
abstract class ReducerIntent<T : Model<*>> : Intent() {

    abstract operator fun invoke(o: T): T
}
