/*
 * Holds one password-policy rule and its nested sub-rules, and describe renders them as text.
 */
package app.session

// password policy rule, possibly with nested rules
data class PolicyRule(
    val message: String,
    val verified: Boolean,
    val format: List<Int> = emptyList(),
    val items: List<PolicyRule> = emptyList()
){
    fun describe() : String{
        val sb = StringBuilder()
        sb.append(if (verified) "✓ " else "\uD83C\uDD87 ")
        // The format values fill the message's placeholders, and recursion indents sub-rules one
        // tab per level.
        sb.append(if(format.isEmpty()) message else message.format(*(format.toTypedArray())) )
        items.forEach { sb.append("\n\t${it.describe()}") }
        return sb.toString()
    }
}
