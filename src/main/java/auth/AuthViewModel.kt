package auth

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth3.AuthException
import app.auth3.AuthService
import com.elrito.android.mobileapi.MobileAPIError.ErrorCode
import kotlinx.coroutines.launch
import tracking.TrackingContext

/**
 * State of the e-mail sign-in flow shared by AuthenticationActivity and its fragments: the screen
 * shown, the form's fields and their errors. signIn, signUp and forgotPassword run on the account
 * service and call back with null on success, otherwise with the errors by code.
 */
class AuthViewModel(
    private val authService: AuthService,
    private val trackingContext: TrackingContext,
) : ViewModel() {

    enum class AuthState { JoinOrSignIn, SignInEmail, SignUpEmail, ForgotPassword, TechInterests, Done }

    val state = MutableLiveData<AuthState>()
    val email = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val newsletterOptIn = MutableLiveData(false)
    val emailError = ObservableField<String>()
    val passwordError = ObservableField<String>()
    val loading = ObservableField(false)

    // The sign-in and sign-up form bindings read the fields under these names.
    fun getProfileName() = email
    fun getSubtitle() = password
    fun getEmailValid() = loading
    fun getPasswordFieldError() = passwordError

    fun signIn(email: String, password: String, callback: (Map<ErrorCode, String>?) -> Unit) =
        run(callback) { authService.login(email, password) }

    fun signUp(email: String, password: String, callback: (Map<ErrorCode, String>?) -> Unit) =
        run(callback) { authService.register(email, password) }

    fun forgotPassword(email: String, callback: (Map<ErrorCode, String>?) -> Unit) =
        run(callback) { authService.checkPassword(email) }

    private fun run(callback: (Map<ErrorCode, String>?) -> Unit, request: suspend () -> Any?) {
        clearErrors()
        loading.set(true)
        viewModelScope.launch {
            val errors = try {
                request()
                null
            } catch (e: AuthException) {
                mapOf(e.toErrorCode() to (e.message ?: ""))
            }
            loading.set(false)
            // The form shows a refusal under the field it names, as the account forms do.
            errors?.forEach { (code, message) ->
                when (code) {
                    ErrorCode.EmailPasswordComboWrong, ErrorCode.PasswordInvalid -> passwordError.set(message)
                    ErrorCode.EmailInvalid, ErrorCode.EmailInUse, ErrorCode.EmailNotFound -> emailError.set(message)
                    else -> {}
                }
            }
            callback(errors)
        }
    }

    private fun AuthException.toErrorCode(): ErrorCode = when (this) {
        is AuthException.InvalidCredentialsError -> ErrorCode.EmailPasswordComboWrong
        is AuthException.PasswordNotStrongEnoughError -> ErrorCode.PasswordInvalid
        else -> ErrorCode.Generic
    }

    /** A fresh form on the first screen. */
    fun reset() {
        state.value = AuthState.JoinOrSignIn
        email.value = null
        password.value = null
        newsletterOptIn.value = false
        loading.set(false)
        clearErrors()
    }

    fun clearErrors() {
        emailError.set(null)
        passwordError.set(null)
    }
}
