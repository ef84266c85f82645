/*
 * Wraps a failed API call as a Throwable whose message comes either from the server's JSON error
 * body or from the underlying error. All parsing happens once, in the three-argument constructor.
 * The body's "error" object supplies a message list, with its first entry kept as errorMessage,
 * and a numeric "code" kept as statusCode. Its "errorMessageCodes" are mapped through
 * ErrorCode.Companion.fromString into a map from known codes to messages. The stored errorCode is
 * only what the caller passed and is never read from the body.
 */
package com.elrito.android.mobileapi;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class MobileAPIError extends Throwable {

  public static final Companion Companion;
  
  private static final String TAG = "MobileAPIError";

  private final Throwable error;

  private final String errorBody;

  private final Integer errorCode;

  /**
   * Set from the body's "code"; null when there is no body or no such key.
   */
  private Integer statusCode;

  private String errorMessage;

  private List<String> errorMessages;

  /**
   * Holds known codes only; a code string that fromString does not recognize gets no entry.
   */
  private Map<ErrorCode, String> errorCodes;

  static {
    Companion = new Companion(null);
  }

  public MobileAPIError() {
    // Mask 7 clears all three arguments, so every field, the message included, is null.
    this(null, null, null, 7, null);
  }

  public MobileAPIError(final Throwable error, final String errorBody, final Integer errorCode) {
    super();
    this.error = error;
    this.errorBody = errorBody;
    this.errorCode = errorCode;
    // With a body present, error's own message is never consulted, even if the body yields no
    // message.
    if (this.errorBody != null) {
      // A non-empty body must parse as a JSON object, or Gson throws and construction fails. If the
      // body is empty, or "error" is missing or is not an object, every parsed field stays null.
      JsonObject bodyObject = new GsonBuilder().create().fromJson(this.errorBody, JsonObject.class);
      JsonElement errorElement = bodyObject != null ? bodyObject.get("error") : null;
      JsonObject errorObject;
      if (errorElement instanceof JsonObject) {
        errorObject = (JsonObject) errorElement;
      } else {
        errorObject = null;
      }
      if (errorObject != null) {
        List<String> messages;
        ArrayList<Pair<ErrorCode, String>> pairs;
        String firstMessage;
        JsonElement messagesElement = errorObject.get("errorMessages");
        JsonArray messagesArray;
        if (messagesElement instanceof JsonArray) {
          messagesArray = (JsonArray) messagesElement;
        } else {
          messagesArray = null;
        }
        if (messagesArray != null) {
          Iterator<JsonElement> elementsIterator = messagesArray.iterator();
          ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(messagesArray, 10));
          while (elementsIterator.hasNext()) {
            // Each entry is read as a string; an entry that is a JSON object makes getAsString
            // throw.
            arrayList.add(elementsIterator.next().getAsString());
          }
          messages = arrayList;
        } else {
          messages = null;
        }
        this.errorMessages = messages;
        if (this.errorMessages != null) {
          firstMessage = CollectionsKt.firstOrNull(this.errorMessages);
        } else {
          firstMessage = null;
        }
        this.errorMessage = firstMessage;
        JsonElement statusElement = errorObject.get("code");
        // A "code" that is present but not numeric makes getAsInt throw; an absent one leaves
        // statusCode null.
        this.statusCode = statusElement != null ? Integer.valueOf(statusElement.getAsInt()) : null;
        JsonElement codesElement = errorObject.get("errorMessageCodes");
        JsonArray codesArray;
        if (codesElement instanceof JsonArray) {
          codesArray = (JsonArray) codesElement;
        } else {
          codesArray = null;
        }
        if (codesArray != null) {
          Iterator<JsonElement> iterator = codesArray.iterator();
          pairs = new ArrayList<>();
          // index follows the position in the codes array and advances even past unrecognized
          // codes, so each code stays paired with the message at the same position.
          int index = 0;
          while (true) {
            if (!iterator.hasNext()) {
              break;
            }
            JsonElement codeElement = iterator.next();
            // Guards against the int counter wrapping negative, which would take more than
            // Integer.MAX_VALUE codes.
            if (index < 0) {
              CollectionsKt.throwIndexOverflow();
            }
            ErrorCode code = ErrorCode.Companion.fromString(codeElement.getAsString());
            Pair<ErrorCode, String> pair;
            if (code != null) {
              List<String> errorMessages = this.errorMessages;
              String message;
              if (errorMessages != null) {
                // Codes and messages are matched by position; if the codes array is longer than
                // the messages array, get throws IndexOutOfBoundsException.
                message = errorMessages.get(index);
              } else {
                message = null;
              }
              pair = TuplesKt.to(code, message);
            } else {
              pair = null;
            }
            if (pair != null) {
              pairs.add(pair);
            }
            index++;
          }
        } else {
          pairs = null;
        }
        // toMap keeps the last message for a repeated code: codes "user.inuse.email", "x" and
        // "user.emailaddress.email_in_use" with messages A, B and C give {EmailInUse=C}, since "x"
        // is unknown.
        this.errorCodes = pairs != null ? MapsKt.toMap(pairs) : null;
      }
    } else {
      if (error != null) {
        // Without a body, only errorMessage is filled; statusCode, errorMessages and errorCodes
        // stay null.
        this.errorMessage = error.getMessage();
      } else {
        this.errorMessage = null;
      }
    }
  }

  public MobileAPIError(final Throwable error, final String errorBody, final Integer errorCode, final int mask, final DefaultConstructorMarker marker) {
    // Bit 1 clears error, bit 2 clears errorBody and bit 4 clears errorCode; for example, mask 5
    // keeps only errorBody.
    this((mask & 1) != 0 ? null : error, (mask & 2) != 0 ? null : errorBody, (mask & 4) != 0 ? null : errorCode);
  }

  public final Throwable getError() {
    return this.error;
  }

  public final String getErrorBody() {
    return this.errorBody;
  }

  public final Integer getErrorCode() {
    return this.errorCode;
  }

  public final Map<ErrorCode, String> getErrorCodes() {
    return this.errorCodes;
  }

  public final String getErrorMessage() {
    return this.errorMessage;
  }

  /** The screens show an error's message: it is the errorMessage kept above. */
  @Override
  public String getMessage() {
    return this.errorMessage;
  }

  public final List<String> getErrorMessages() {
    return this.errorMessages;
  }

  public final Integer getStatusCode() {
    return this.statusCode;
  }

  /**
   * Holds no members; the marker argument is ignored.
   */
  public static final class Companion {
    private Companion() {
      super();
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  /**
   * Each constant is produced by at least one server string in fromString.
   */
  public enum ErrorCode {
    EmailInvalid,
    EmailInUse,
    EmailNotFound,
    EmailPasswordComboWrong,
    PasswordWrong,
    PasswordInvalid,
    UserNameInUse,
    UserNameNotFound,
    UserNameInvalid,
    UserNameChangedTooSoon,
    AccountLocked,
    SocialNotLinked,
    Generic;

    public static final Companion Companion = new Companion(null);

    public static final class Companion  {
      private Companion() {
        super();
      }

      public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        this();
      }

      /**
       * Matches the server's code string exactly and case-sensitively, with several strings
       * sharing one constant; for example, both "user.inuse.email" and
       * "user.emailaddress.email_in_use" give EmailInUse. Unknown strings give null, and a null
       * code makes the String switch throw NullPointerException.
       */
      public final MobileAPIError.ErrorCode fromString(String code) {
        MobileAPIError.ErrorCode out;
        switch (code){
          case "user.invalid.noLink":
            out = ErrorCode.SocialNotLinked;
            break;
          case "user.invalid.new_username_length":
          case "user.invalid.new_username":
            out = ErrorCode.UserNameInvalid;
            break;
          case "user.invalid.new_password":
            out = ErrorCode.PasswordInvalid;
            break;
          case "user.nomatch.email":
            out = ErrorCode.EmailNotFound;
            break;
          case "user.inuse.email":
            out = ErrorCode.EmailInUse;
            break;
          case "generic":
            out = ErrorCode.Generic;
            break;
          case "user.invalid.loginpassword":
            out = ErrorCode.PasswordWrong;
            break;
          case "user.invalid.email":
            out = ErrorCode.EmailInvalid;
            break;
          case "user.login_error.email_password":
            out = ErrorCode.EmailPasswordComboWrong;
            break;
          case "user.inuse.userName":
          case "user.username.uname_in_use":
            out = ErrorCode.UserNameInUse;
            break;
          case "user.username.too_soon":
            out = ErrorCode.UserNameChangedTooSoon;
            break;
          case "user.emailaddress.email_in_use":
            out = ErrorCode.EmailInUse;
            break;
          case "user.locked.account":
            out = ErrorCode.AccountLocked;
            break;
          case "user.pswd_orig_nomatch.oldPassword":
            out = ErrorCode.PasswordWrong;
            break;
          case "user.missing.username":
            out = ErrorCode.UserNameNotFound;
            break;
          default:
            out = null;
        }
        return out;
      }
    }
  }
}
