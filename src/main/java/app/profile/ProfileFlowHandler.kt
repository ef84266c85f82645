package app.profile

/**
 * The profile edit screen's actions, as its forms call them (layout variable 40). The host
 * activity of every BaseProfileFragment implements it.
 */
interface ProfileFlowHandler {
    fun changePassword()

    fun changeName()

    fun changeUserName()

    fun changeEmail()

    fun changeCity()

    fun cancel()
}
