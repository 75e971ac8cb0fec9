/*
 * Robolectric tests that inflate the app's data-binding layouts inside a running MainActivity and
 * check both the generated mapper and single bindings. The shared inflate helper puts each layout
 * into a detached FrameLayout and makes the activity the lifecycle owner, so LiveData-backed
 * expressions update once executePendingBindings runs. The tests then set view models or data
 * objects, flush the bindings, and read back either view state or the view model's LiveData. One
 * test installs a default DataBindingComponent and resets it to null in a finally block so later
 * tests start without it. Reflection reaches the private mapper table and binding field that have
 * no public accessor.
 */
package app.databinding

import testing.click
import android.os.Looper
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import bd.com.dhakacitybusroute.ui.MainActivity
import bd.com.dhakacitybusroute.ui.custom.AutoCompleteSearch
import bd.com.dhakacitybusroute.ui.custom.SearchEditableView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.inject.LayoutIds
import app.model.MoreAction
import bd.com.dhakacitybusroute.App
import bd.com.dhakacitybusroute.DataBinderMapperImpl
import bd.com.dhakacitybusroute.R
import bd.com.dhakacitybusroute.ui.data.PromotionData
import bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel
import bd.com.dhakacitybusroute.ui.viewmodel.SplashViewModel
import java.lang.reflect.Modifier
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.lang.reflect.Method
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Every layout inflates through the app's mapper into its binding, and bound values reach the view or view model. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /** The binding class the mapper must give for each layout (the mapper's ids are checked to be exactly these). */
    private val expected = mapOf(
        "activity_main" to ActivityMainBinding::class.java,
        "activity_plash_screen" to ActivityPlashScreenBindingImpl::class.java,
        "common_item_bottom_sheet" to CommonItemBottomSheetBindingImpl::class.java,
        "content_main" to ContentMainBindingImpl::class.java,
        "fragment_bus_details_info" to FragmentBusDetailsInfoBindingImpl::class.java,
        "fragment_bus_info" to FragmentBusInfoBindingImpl::class.java,
        "fragment_bus_route_tab" to FragmentBusRouteTabBindingImpl::class.java,
        "fragment_home" to FragmentHomeBindingImpl::class.java,
        "fragment_language_change" to FragmentLanguageChangeBindingImpl::class.java,
        "fragment_mapview" to FragmentMapviewBindingImpl::class.java,
        "fragment_more" to FragmentMoreBindingImpl::class.java,
        "fragment_search" to FragmentSearchBindingImpl::class.java,
        "fragment_setting" to FragmentSettingBindingImpl::class.java,
        "fragment_setting_dark_mode" to FragmentSettingDarkModeBinding::class.java,
        "fragment_station_mapview" to FragmentStationMapviewBindingImpl::class.java,
        "fragment_support" to FragmentSupportBindingImpl::class.java,
        "fragment_top" to FragmentTopBindingImpl::class.java,
        "fragment_webview" to FragmentWebviewBindingImpl::class.java,
        "item_banner" to ItemBannerBindingImpl::class.java,
        "item_bus_info" to ItemBusInfoBindingImpl::class.java,
        "item_bus_route" to ItemBusRouteBindingImpl::class.java,
        "item_common_array" to ItemCommonArrayBindingImpl::class.java,
        "item_station" to ItemStationBindingImpl::class.java,
        "item_station_info" to ItemStationInfoBindingImpl::class.java,
        "layout_show_alert" to LayoutShowAlertBindingImpl::class.java,
        "layout_toolbar" to LayoutToolbarBindingImpl::class.java,
        "layout_toolbar_with_arrow" to LayoutToolbarWithArrowBinding::class.java,
    )

    /**
     * JUnit builds a fresh test instance per test method, so each test gets its own activity taken
     * through create, start and resume.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * The parent is passed with attachToRoot false, so root layout params resolve against a
     * FrameLayout while the views stay detached.
     */
    private val parent = FrameLayout(activity)
    /**
     * This is a getter, so each use reads the App instance Robolectric created for the current
     * test.
     */
    private val settings get() = (RuntimeEnvironment.getApplication() as App).preferences

    /**
     * DataBindingUtil.inflate returns null for a layout it has no binding for, so the !! fails at
     * once there. Setting lifecycleOwner lets the binding observe LiveData used in the layout.
     */
    private fun <T : ViewDataBinding> inflate(layoutId: Int): T =
        DataBindingUtil.inflate<T>(LayoutInflater.from(activity), layoutId, parent, false)!!
            .also { it.lifecycleOwner = activity }

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun everyLayoutInflatesIntoItsBindingWithItsViews() {
        // The mapper keeps its layout table in a private static SparseIntArray whose keys are the
        // layout resource ids it handles.
        val handled = DataBinderMapperImpl::class.java.getDeclaredField("layoutIds")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        // This keys each layout name by its R.layout id. A name with no resource field throws
        // NoSuchFieldException here, before any assertion.
        val ids = expected.keys.associateBy { R.layout::class.java.getField(it).getInt(null) }
        // This is set equality: the mapper must handle every layout in expected and nothing else.
        assertEquals(ids.keys, (0 until handled.size()).map { handled.keyAt(it) }.toSet())
        // Each layout runs inside runCatching, so one failure does not hide the others; all
        // failures are reported together at the end.
        val failures = ids.mapNotNull { (id, name) ->
            runCatching {
                // LayoutIds must hold the same id as R.layout under the same name.
                assertEquals(name, id, LayoutIds::class.java.getField(name).getInt(null))
                val binding = inflate<ViewDataBinding>(id)
                // Exact class equality, so a layout that maps to the base binding class where its
                // Impl subclass is expected (or the reverse) fails.
                assertEquals(name, expected[name], binding.javaClass)
                // This runs every expression once with no variables set, so an expression that
                // cannot handle null variables throws here.
                binding.executePendingBindings()
                // Only public final View fields are checked, which are the generated references to
                // views with ids. Each one must have been found during inflation.
                binding.javaClass.fields
                    .filter { Modifier.isFinal(it.modifiers) && View::class.java.isAssignableFrom(it.type) }
                    .forEach { checkNotNull(it.get(binding)) { "$name: ${it.name} is null" } }
            }.exceptionOrNull()?.let { e -> "$name: $e (root: ${generateSequence(e) { it.cause }.last()})" }
        }
        // Each message line ends with the innermost cause, found by following getCause to the end
        // of the chain.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    @Test
    fun moreButtonsPostTheirActions() {
        // The Impl type is used so its view-model setter can be called directly.
        val binding = inflate<FragmentMoreBindingImpl>(LayoutIds.fragment_more)
        val model = MoreViewModel(settings)
        binding.setViewModel(model)
        binding.executePendingBindings()
        click(binding.languageButton)
        // moreAction holds only the latest event, so each check sees the action posted by the
        // click just before it.
        assertEquals(MoreAction.LANGUAGE_CHANGE, model.moreAction.value?.peekContent())
        click(binding.shareButton)
        assertEquals(MoreAction.SHARE, model.moreAction.value?.peekContent())
    }

    @Test
    fun languageSwitchesFollowEnglishSelectedAndPostLanguageChange() {
        val binding = inflate<FragmentLanguageChangeBindingImpl>(LayoutIds.fragment_language_change)
        val model = MoreViewModel(settings)
        binding.setModel(model)
        // For both values, checkBoxMonochrome follows englishSelected and checkBoxDarkMode follows
        // its negation.
        for (warning in listOf(true, false)) {
            model.englishSelected.value = warning
            binding.executePendingBindings()
            assertEquals(warning, binding.checkBoxMonochrome.isChecked)
            assertEquals(!warning, binding.checkBoxDarkMode.isChecked)
        }
        // Setting the box from code must flow back through the binding, posting languageChange and
        // updating englishSelected, which then unchecks the other box.
        binding.checkBoxMonochrome.isChecked = true
        binding.executePendingBindings()
        assertEquals(true, model.languageChange.value?.peekContent())
        assertEquals(true, model.englishSelected.value)
        assertFalse(binding.checkBoxDarkMode.isChecked)
        binding.checkBoxDarkMode.isChecked = true
        binding.executePendingBindings()
        assertEquals(false, model.languageChange.value?.peekContent())
        assertEquals(false, model.englishSelected.value)
    }

    @Test
    fun promotionTextsReachTheirViews() {
        // The binding is inflated as the base ItemBannerBinding type and setPromotion is called
        // through it.
        val binding = inflate<ItemBannerBinding>(LayoutIds.item_banner)
        binding.setPromotion(PromotionData(title = "Half fare on Fridays", body = "Show your student card"))
        binding.executePendingBindings()
        assertEquals("Half fare on Fridays", binding.titleText.text.toString())
        assertEquals("Show your student card", binding.subtitleText.text.toString())
        val texts = binding.titleText.parent as ViewGroup
        // The title must come before the body inside their shared parent, compared by child index.
        assertTrue("title above body", texts.indexOfChild(binding.titleText) < texts.indexOfChild(binding.subtitleText))
    }

    @Test
    fun splashHidesTheProgressBarWhenNotVisible() {
        val binding = inflate<ActivityPlashScreenBinding>(LayoutIds.activity_plash_screen)
        val model = SplashViewModel(settings)
        binding.setViewModel(model)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.progressBar.visibility)
        model.splashVisible.value = false
        binding.executePendingBindings()
        // GONE and INVISIBLE both pass; the test requires only that the bar is no longer visible.
        assertTrue(binding.progressBar.visibility != View.VISIBLE)
    }

    @Test
    fun theInflateMethodsWithoutAComponentUseTheDefaultOne() {
        // An empty anonymous component gives a distinct identity to compare each binding's
        // component against.
        val component = object : DataBindingComponent {}
        DataBindingUtil.setDefaultComponent(component)
        try {
            val inflater = LayoutInflater.from(activity)
            // This walks each expected class and its superclasses, so static inflate methods
            // declared on the base binding classes are found. distinct removes classes shared by
            // several bindings. The filters keep static methods that return a binding and take
            // either (LayoutInflater) or (LayoutInflater, ViewGroup, boolean); Boolean::class.java
            // is the primitive boolean type.
            val withoutComponent = expected.values.flatMap { generateSequence<Class<*>>(it) { it.superclass }.toList() }
                .distinct().flatMap { it.declaredMethods.toList() }
                .filter { Modifier.isStatic(it.modifiers) && ViewDataBinding::class.java.isAssignableFrom(it.returnType) }
                .filter { it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java)) ||
                    it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)) }
            // The count is pinned, so an overload added or removed shows up as a failure here.
            assertEquals(18, withoutComponent.size)
            val field = ViewDataBinding::class.java.getDeclaredField("mBindingComponent").apply { isAccessible = true }
            for (method: Method in withoutComponent) {
                // The receiver is null because the methods are static; the argument list is chosen
                // by parameter count.
                val binding = if (method.parameterCount == 1) method.invoke(null, inflater) else method.invoke(null, inflater, parent, false)
                // Each inflate overload that takes no component must store the default component
                // just installed.
                assertEquals(method.toString(), component, field.get(binding))
            }
        } finally {
            // Resetting in finally restores the default for later tests even when an assertion
            // fails.
            DataBindingUtil.setDefaultComponent(null)
        }
    }

    @Test
    fun searchFieldsDeclaredWithoutAHintInflate() {
        // This is an empty attribute set, so neither custom view receives a hint or any other XML
        // attribute.
        val attrs = Robolectric.buildAttributeSet().build()
        assertNotNull(AutoCompleteSearch(activity, attrs).autoEditText)
        assertNotNull(SearchEditableView(activity, attrs).editText)
    }
}
