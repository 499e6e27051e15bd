package unnamed

/** The build distribution; only the default one may use the https App-Link redirect. */
sealed class TargetPackage

object DefaultDistribution : TargetPackage()
