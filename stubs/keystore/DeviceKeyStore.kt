// Stand-in for the device's Android keystore (the "AndroidKeyStore" security provider that a phone
// has and Robolectric does not): AES keys generated under an alias and kept in memory, enough for
// the encrypted preferences to create and use their master key. The host installs it before the
// app starts (the start command, and the tests' run listener). It touches only java.* types, so it
// serves every class loader.
package keystore

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

object DeviceKeyStore {
    private const val NAME = "AndroidKeyStore"
    internal val keys = Collections.synchronizedMap(HashMap<String, SecretKey>())

    @JvmStatic
    fun install() {
        Security.removeProvider(NAME)
        Security.addProvider(object : Provider(NAME, "1.0", "device keystore stand-in") {
            init {
                put("KeyStore.$NAME", Store::class.java.name)
                put("KeyGenerator.AES", Generator::class.java.name)
            }
        })
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) {
            keys[alias] = SecretKeySpec(key, "AES")
        }
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    /** Generates a key for the alias that the KeyGenParameterSpec names, and keeps it under it. */
    class Generator : KeyGeneratorSpi() {
        private var alias = ""
        private var bits = 256
        private var random = SecureRandom()

        override fun engineInit(random: SecureRandom?) {
            random?.let { this.random = it }
        }

        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            bits = (params.javaClass.getMethod("getKeySize").invoke(params) as Int).takeIf { it > 0 } ?: bits
            engineInit(random)
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) {
            bits = keysize
            engineInit(random)
        }

        override fun engineGenerateKey(): SecretKey {
            val key = SecretKeySpec(ByteArray(bits / 8).also { random.nextBytes(it) }, "AES")
            keys[alias] = key
            return key
        }
    }
}
