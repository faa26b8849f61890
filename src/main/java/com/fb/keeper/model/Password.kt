/*
 * Password record that rates its own strength. calculateStrengthScore awards points for length and
 * for digits, lowercase, uppercase and symbols, then maps the total to a fixed score;
 * calculateStrength turns that score into a label.
 */
package com.fb.keeper.model

import android.util.Log

data class Password(val _id: String?, val createdAt: String?, val icon: Icon?, val id: String?, val name: String?,
                    var password: String, val service: String?, val small_desc: String?,
                    val updated: String?, val updatedAt: String?, val url: String?,
                    val tag: String?, val packageName: String?, var username: String?, val user: User?) {

    /**
     * Regex.matches needs the whole string to match, so each pattern ends in .* after its
     * lookahead.
     */
    private fun matches(password: String, pattern: String) : Boolean {
        val regex = Regex(pattern)
        return regex.matches(password)
    }

    fun calculateStrength() : String{
        var strRating: String
        val result = calculateStrengthScore()
        Log.d("Strndgyt", "Calc $result")
        // Reachable scores map as 10 Very Weak, 20 Weak, 40 or 50 Moderate, 80 Secure, 90 or 100
        // Strong.
        if (result < 11)
            strRating = "Very Weak"
        else {
            if (result < 40)
                strRating = "Weak"
            else {
                if (result < 60)
                    strRating = "Moderate"
                else {
                    if (result < 90)
                        strRating = "Secure"
                    else {
                        if (result >= 90)
                            strRating = "Strong"
                        else strRating = "Weak"
                    }
                }
            }
        }
        return strRating
    }

    fun calculateStrengthScore() : Int {
        var nScore = 0
        // Under 8 characters gets zero points whatever it contains, which maps to score 10.
        if (this.password.length < 8) {
            nScore = 0
        }else {
            nScore = 0
            if (password.length>=10) nScore = 2
            else nScore = 1
            // Two or more of a class earn 2 points, one earns 1; any lowercase earns 2. Example:
            // Abcdefgh12 scores 2+2+2+1 = 7 points, giving 90.
            if (matches(this.password, "(?=.*[0-9].*[0-9]).*")) nScore = nScore + 2
            else if (matches(this.password, "(?=.*[0-9]).*") ) nScore++
            if (matches(this.password, "(?=.*[a-z]).*") ) nScore = nScore + 2
            if (matches(this.password, "(?=.*[A-Z].*[A-Z]).*")) nScore = nScore + 2
            else if (matches(this.password, "(?=.*[A-Z]).*")) nScore++
            if (matches(this.password, "(?=.*[~!@#$%^&*()_-].*[~!@#$%^&*()_-]).*")) nScore =
                    nScore + 2
            else if(matches(this.password, "(?=.*[~!@#$%^&*()_-]).*")) nScore++
        }
        // The most possible is 10 points; 9 or 10 give 100.
        if (nScore == 0) {
            return 10
        } else
            if (nScore < 3) {
            return 20
        } else if (nScore < 4) {
            return 40
        } else if (nScore < 5) {
            return 50
        } else if ( 5 <= nScore && 6 >= nScore ){
            return 80
        } else if (nScore < 9) {
            return 90
        } else if (nScore >= 9) {
            return 100
        } else {
            return 10
        }
    }
}
