// Stand-in for the AWS SDK for Android (com.amazonaws), which no registry serves, for this port.
// The Cognito service error that the in-memory user pool puts as cause of an AuthException.
package com.amazonaws.services.cognitoidentityprovider.model;

public class UsernameExistsException extends RuntimeException {
    public UsernameExistsException(String message) {
        super(message);
    }
}
