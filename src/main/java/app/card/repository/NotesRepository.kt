/*
 * Singleton that wraps the notes service calls and attaches one shared bearer header to each
 * request. setAuthToken should run before the others, since authHeader starts empty and each call
 * sends it as it stands. Exceptions from the service are caught and printed: reads fall back to an
 * empty list and writes to false.
 */
package app.card.repository

import android.content.Context
import android.util.Log
import com.fb.keeper.model.Note
import com.fb.keeper.model.SimpleNote
import app.shared.base.util.prefs.store.getPreference

object NotesRepository {
    private val notes = mutableListOf<Note>()
    private val notesApi = KeeperApiClient.service
    @JvmField
    var lastNote: Note? = null
    /**
     * Stays empty until setAuthToken assigns it, so earlier calls send an empty header value.
     */
    private var authHeader = ""
    /**
     * A successful response returns its body, which may itself be null; a failed status or an
     * exception both give an empty list, so callers can't tell an error from having no notes.
     */
    suspend fun getNotes(userId:String): List<Note>? {
        return try {
            Log.e("Rq",userId)
            val response = notesApi.getNotes(authHeader,userId)
            if (response.isSuccessful) {
                response.body()
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }

    }

    suspend fun createNote(note: SimpleNote): Boolean {
        return try {
            val response = notesApi.createNote(note,authHeader)
            // True only for a successful status; the response body is not read.
            response.isSuccessful
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    suspend fun deleteNote(id: String): Boolean {
        return try {
            val response = notesApi.deleteNote(authHeader, id)
            response.isSuccessful
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    suspend fun updateNote(id: String, note: SimpleNote): Boolean {
        return try {
            val response = notesApi.updateNote(note,authHeader, id)
            response.isSuccessful
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /**
     * Returns the object itself so calls can be chained, for example
     * setAuthToken(ctx).getNotes(id).
     */
    fun setAuthToken(context: Context): NotesRepository {
        // Reads the stored token (empty by default) and builds the header value
        authHeader = "Bearer ${getPreference("token", "")}"
        return this
    }
}
