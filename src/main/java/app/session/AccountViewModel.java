/*
 * Holds the state of an account form for data binding: each input is a MutableLiveData and each
 * error text an ObservableField, reached by the view through the public fields or the getters.
 * bind copies a UserData into the inputs and reduces the member-since instant to its year in the
 * device's time zone. setErrors routes server error codes to the matching error fields, and
 * clearErrors empties every error field. Nothing in this class sets checked or valid.
 */
package app.session;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elrito.android.mobileapi.MobileAPIError;

import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;

import java.util.Iterator;
import java.util.Map;

import app.auth3.UserData;

import kotlin.collections.MapsKt;
import kotlin.sequences.Sequence;

public class AccountViewModel extends ViewModel {
   public MutableLiveData<String> email = new MutableLiveData<>();
   public ObservableField<String> emailError = new ObservableField<>();
   public MutableLiveData<String> password = new MutableLiveData<>();
   public ObservableField<String> passwordError = new ObservableField<>();
   public MutableLiveData<String> oldPassword = new MutableLiveData<>();
   public ObservableField<String> oldPasswordError = new ObservableField<>();
   public MutableLiveData<String> passwordConfirmation = new MutableLiveData<>();
   public ObservableField<String> passwordConfirmationError = new ObservableField<>();
   public MutableLiveData<String> username = new MutableLiveData<>();
   public ObservableField<String> usernameError = new ObservableField<>();
   public MutableLiveData<Boolean> checked = new MutableLiveData<>();
   /**
    * Filled by setErrors for EmailPasswordComboWrong, an error about the email and password
    * together rather than either field.
    */
   public ObservableField<String> credentialsError = new ObservableField<>();
   public MutableLiveData<String> firstName = new MutableLiveData<>();
   public ObservableField<String> firstNameError = new ObservableField<>();
   public MutableLiveData<String> lastName = new MutableLiveData<>();
   public ObservableField<String> lastNameError = new ObservableField<>();
   public MutableLiveData<String> city = new MutableLiveData<>();
   public ObservableField<String> cityError = new ObservableField<>();
   public ObservableField<Boolean> valid = new ObservableField<>();
   /**
    * country and memberSince are ObservableField, not LiveData, so bind writes them with set
    * instead of setValue.
    */
   public ObservableField<String> country = new ObservableField<>();
   public ObservableField<String> memberSince = new ObservableField<>();
   /**
    * Does nothing for a null user; any value the UserData returns as null overwrites the field
    * with null. setValue on LiveData must be called on the main thread.
    */
   public final void bind(UserData user) {
      if(user != null) {
         this.email.setValue(user.getEmail());
         this.username.setValue(user.getUsername());
         this.firstName.setValue(user.getFirstName());
         this.lastName.setValue(user.getLastName());
         this.city.setValue(user.getCity());
         this.country.set(user.getCountry());
         ObservableField<String> memberSince = this.memberSince;
         Instant joined = user.getMemberSince();
         LocalDateTime dateTime;
         String year;
         // Only the year of the date is shown.
         if(joined != null && (dateTime = TimeZoneKt.toLocalDateTime(joined, TimeZone.Companion.currentSystemDefault())) != null) {
            // The year is taken after converting to the current system time zone, so an instant
            // close to midnight at a year boundary can show a different year on devices in
            // different zones.
            year = Integer.valueOf(dateTime.getYear()).toString();
         } else {
            // A missing instant clears the field to null instead of keeping an earlier value.
            year = null;
         }
         memberSince.set(year);
      }
   }
   /**
    * A null or empty map clears every error first; a non-empty map only overwrites the fields its
    * codes target, so errors left from an earlier call on other fields stay shown.
    */
   public final void setErrors(Map<MobileAPIError.ErrorCode, String> errors) {
      if(errors == null || errors.isEmpty()) {
         this.clearErrors();
      }
      if(errors != null) {
         Sequence entries = MapsKt.asSequence(errors);
         if(entries != null) {
            for(Iterator iterator = entries.iterator(); iterator.hasNext();) {
               Map.Entry entry = (Map.Entry) iterator.next();
               MobileAPIError.ErrorCode code = (MobileAPIError.ErrorCode) entry.getKey();
               ObservableField target;
               // A null key throws NullPointerException here, as Java does when switching on a
               // null enum.
               switch(code) {
               case EmailInvalid:
               case EmailInUse:
               case EmailNotFound:
                  target = this.emailError;
                  break;
               case EmailPasswordComboWrong:
                  target = this.credentialsError;
                  break;
               // PasswordWrong writes the same text to both passwordError and oldPasswordError.
               case PasswordWrong:
                  ((ObservableField) this.passwordError).set(entry.getValue());
                  target = this.oldPasswordError;
                  break;
               // PasswordInvalid writes the same text to both passwordError and
               // passwordConfirmationError.
               case PasswordInvalid:
                  ((ObservableField) this.passwordError).set(entry.getValue());
                  target = this.passwordConfirmationError;
                  break;
               case UserNameInUse:
               case UserNameNotFound:
               case UserNameInvalid:
               case UserNameChangedTooSoon:
                  target = this.usernameError;
                  break;
               // Codes not listed are skipped, so firstNameError, lastNameError and cityError are
               // never set by this method.
               default:
                  continue;
               }
               // When several codes share a target, such as EmailInvalid and EmailInUse, the entry
               // iterated last wins, following the map's iteration order.
               target.set(entry.getValue());
            }
         }
      }
   }
   /**
    * Getters return the same instances the public fields hold, so binding through either reaches
    * the same observable.
    */
   public final MutableLiveData<String> getCity() {
      return this.city;
   }
   public final ObservableField<String> getCityError() {
      return this.cityError;
   }
   public final ObservableField<String> getCountry() {
      return this.country;
   }
   public final MutableLiveData<String> getEmail() {
      return this.email;
   }
   public final ObservableField<String> getEmailError() {
      return this.emailError;
   }
   public final MutableLiveData<String> getFirstName() {
      return this.firstName;
   }
   public final ObservableField<String> getFirstNameError() {
      return this.firstNameError;
   }
   public final MutableLiveData<String> getLastName() {
      return this.lastName;
   }
   public final ObservableField<String> getLastNameError() {
      return this.lastNameError;
   }
   public final ObservableField<String> getMemberSince() {
      return this.memberSince;
   }
   public final MutableLiveData<String> getOldPassword() {
      return this.oldPassword;
   }
   public final ObservableField<String> getOldPasswordError() {
      return this.oldPasswordError;
   }
   public final MutableLiveData<String> getPassword() {
      return this.password;
   }
   public final MutableLiveData<String> getPasswordConfirmation() {
      return this.passwordConfirmation;
   }
   public final ObservableField<String> getPasswordConfirmationError() {
      return this.passwordConfirmationError;
   }
   public final ObservableField<String> getPasswordError() {
      return this.passwordError;
   }
   public final MutableLiveData<Boolean> getChecked() {
      return this.checked;
   }
   public final MutableLiveData<String> getUsername() {
      return this.username;
   }
   public final ObservableField<String> getUsernameError() {
      return this.usernameError;
   }
   public final ObservableField<Boolean> getValid() {
      return this.valid;
   }
   /**
    * Resets all nine error fields to null; the inputs, valid and memberSince are left as they are.
    */
   public final void clearErrors() {
      this.emailError.set(null);
      this.passwordError.set(null);
      this.oldPasswordError.set(null);
      this.passwordConfirmationError.set(null);
      this.usernameError.set(null);
      this.credentialsError.set(null);
      this.firstNameError.set(null);
      this.lastNameError.set(null);
      this.cityError.set(null);
   }
}
