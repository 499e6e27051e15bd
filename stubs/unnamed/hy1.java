// Stand-in for the second argument of OAuthCallbackCoroutine kind 2 (library identity unclear): a type only.
package unnamed;

public class hy1 {
}
