package testing

import keystore.DeviceKeyStore
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/** Gives the test run the device's keystore, as a phone has it, before any app starts. */
class DeviceRunListener : RunListener() {
    override fun testRunStarted(description: Description?) = DeviceKeyStore.install()
}
