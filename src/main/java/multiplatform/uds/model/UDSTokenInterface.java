/*
 * Contract for objects that expose a token string and a user id.
 */
package multiplatform.uds.model;

public interface UDSTokenInterface {
    String getToken();
    String getUid();
}
