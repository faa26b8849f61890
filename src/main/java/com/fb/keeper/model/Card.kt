package com.fb.keeper.model

/**
 * name  : name of card
 * expiry : expiry date string
 * bank : name of bank
 * card_number : card number
 * cvv : cvv for card number
 * notes : user notes
 */
data class Card(val _id: String?, val bank: String?, var card_number: String?,
                val createdAt: String?, var cvv: String?, val expiry: String?,
                val id: String?, val name: String?, val notes: String?,
                val tag: String?, val type: String?, val updatedAt: String?, val user: User?)
