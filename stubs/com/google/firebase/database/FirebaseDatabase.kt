// Stand-in for Firebase Realtime Database (its server is not here, and Maven Central does not serve
// the client): the database is a JSON document in the local file that the system property
// "firebase.database.file" names (README). A reference delivers the value at its path once to each
// single-value listener as Firebase does: a string node gives its string, an object a Map, an array
// a List.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

class DatabaseError(val message: String)

class DataSnapshot internal constructor(val key: String?, val value: Any?)

interface ValueEventListener {
    fun onDataChange(dataSnapshot: DataSnapshot)

    fun onCancelled(databaseError: DatabaseError)
}

class DatabaseReference internal constructor(private val path: String) {
    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        Handler(Looper.getMainLooper()).post {
            val file = System.getProperty(FILE_PROPERTY)?.let(::File)
            if (file == null || !file.isFile) {
                listener.onCancelled(DatabaseError("No database file: set $FILE_PROPERTY"))
            } else {
                var node: Any? = JSONObject(file.readText())
                for (part in path.split('/').filter { it.isNotEmpty() }) {
                    node = (node as? JSONObject)?.opt(part)
                }
                listener.onDataChange(DataSnapshot(path.substringAfterLast('/'), toValue(node)))
            }
        }
    }

    private fun toValue(node: Any?): Any? = when (node) {
        null, JSONObject.NULL -> null
        is JSONObject -> node.keys().asSequence().associateWith { toValue(node.get(it)) }
        is JSONArray -> (0 until node.length()).map { toValue(node.get(it)) }
        is Int -> node.toLong()
        else -> node
    }

    companion object {
        const val FILE_PROPERTY = "firebase.database.file"
    }
}

class FirebaseDatabase private constructor() {
    fun getReference(path: String) = DatabaseReference(path)

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance() = instance
    }
}
