package app.base

/**
 * The app-wide object the component writes into every BaseActivity. Nothing reads it yet.
 */
class DispatchingInjector
