// Stand-in for the first argument of OAuthCallbackCoroutine kind 2 (library identity unclear): a type only.
package unnamed;

public class pb1 {
}
