/*
 * Final class that adds no members of its own to hu0.
 */
package unnamed;

public final class AuthTokenHolder extends hu0 {}
