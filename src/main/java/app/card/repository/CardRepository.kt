/*
 * Singleton that calls the remote card service for creating, deleting and listing cards. withToken
 * reloads the bearer header and the decryptor from stored preferences; since authToken starts
 * empty, call it before the requests. Any exception is printed and turned into false or an empty
 * list.
 */
package app.card.repository

import android.content.Context
import android.util.Log
import com.fb.keeper.model.Card
import com.fb.keeper.model.SimpleCard
import app.keeper.core.util.Encryptor
import app.shared.base.util.prefs.store.getPreference

object CardRepository {

    private var api: KeeperService = KeeperApiClient.service
    /**
     * Keyed by the stored userId, or "-1" when none is stored; withToken rebuilds it so a changed
     * user is picked up.
     */
    private var encryptor: Encryptor = Encryptor(getPreference("userId", "-1"))
    private var authToken = ""
    @JvmField
    var currentCard: Card? = null

    fun withToken(ctx: Context): CardRepository {
        authToken = "Bearer ${getPreference("token", "")}"
        encryptor = Encryptor(getPreference("userId", "-1"))
        return this
    }

    suspend fun createCard(card: SimpleCard): Boolean =
        try {
            // The !! makes a null response throw, and the catch turns that into false.
            api.createCard(card, authToken)!!.isSuccessful
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    suspend fun deleteCard(cardId: String): Boolean =
            try {
                api.deleteCard(authToken, cardId).isSuccessful
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }

    suspend fun getCards(userId: String): List<Card> =
            try {
                Log.e("Rq", userId)
                val response = api.getCards(authToken, userId)
                    // A non-success response also yields an empty list, so callers cannot tell a
                    // failure from having no cards.
                    if (response!!.isSuccessful) {
                        val cards = (response.body())!!
                        // Card number and CVV arrive encrypted
                        cards.forEach {
                            it.card_number = encryptor.decrypt(it.card_number)
                            it.cvv = encryptor.decrypt(it.cvv)
                        }
                        cards
                    } else
                        emptyList()
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
}
