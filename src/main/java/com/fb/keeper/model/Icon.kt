/*
 * Describes an icon entry: name, tag, link, enable flag, timestamps, and image.
 */
package com.fb.keeper.model

data class Icon(val _id: String?, val createdAt: String?, val enable: Boolean,
                val link: String?, val name: String?, val tag: String?,
                val updatedAt: String?, val icon: Image?)
