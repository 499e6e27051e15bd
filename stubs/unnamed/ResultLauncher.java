// Stand-in for androidx.activity.result.ActivityResultLauncher returned by register().
package unnamed;

public final class ResultLauncher {
    public final ResultRegistry registry;
    public final String key;
    public final ActivityContract contract;

    public ResultLauncher(ResultRegistry registry, String key, ActivityContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    public void launch(Object input) {
        registry.launch(key, contract, input);
    }

    public void unregister() {
        registry.unregister(key);
    }
}
