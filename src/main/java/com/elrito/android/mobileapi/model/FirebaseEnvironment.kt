package com.elrito.android.mobileapi.model

/**
 * Enumeration of options for Firebase environment to use for API communications.
 *
 * @property environmentName The string representation of the enum.
 */
enum class FirebaseEnvironment(private val environmentName: String) {
    /**
     * The constructor arguments are the only strings fromString accepts.
     */
    Production("production"),
    Development("development");

    override fun toString(): String {
        return environmentName
    }

    companion object {
        /**
         * Constructs a [FirebaseEnvironment] from the string representation of the specified
         * firebase environment.
         * @param [firebaseEnvironment] The string representation of the desired Firebase
         * environment.
         * @param [defaultValue] The [FirebaseEnvironment] to return if unable to parse a
         * [FirebaseEnvironment] from the [firebaseEnvironment] provided.
         */
        fun fromString(firebaseEnvironment: String,
                       defaultValue: FirebaseEnvironment =
                           Production): FirebaseEnvironment {
            // An unknown or misspelled name falls back to Production unless the caller passes
            // another default.
            return values().find { it.environmentName == firebaseEnvironment } ?:
                defaultValue
        }
    }
}
