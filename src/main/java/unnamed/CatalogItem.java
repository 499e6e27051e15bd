/*
 * Holds one catalog entry as eight strings: key, display name, blurb, three price strings, unit
 * and console path. equals and hashCode both use all eight fields, so instances work as values in
 * sets and map keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogItem {

   public final String key;
   public final String name;
   public final String blurb;
   public final String fromPrice;
   public final String regularPrice;
   public final String firstPrice;
   public final String unit;
   public final String consolePath;

   public CatalogItem(String key, String name, String blurb, String fromPrice, String regularPrice, String firstPrice, String unit, String consolePath) {
      this.key = key;
      this.name = name;
      this.blurb = blurb;
      this.fromPrice = fromPrice;
      this.regularPrice = regularPrice;
      this.firstPrice = firstPrice;
      this.unit = unit;
      this.consolePath = consolePath;
   }

   /**
    * Compares field by field in declaration order and stops at the first difference;
    * Intrinsics.areEqual treats two nulls as equal, so null blurbs or prices compare without
    * error.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CatalogItem)) {
         return false;
      } else {
         CatalogItem that = (CatalogItem)other;
         if (!Intrinsics.areEqual(this.key, that.key)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.blurb, that.blurb)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fromPrice, that.fromPrice)) {
            return false;
         } else if (!Intrinsics.areEqual(this.regularPrice, that.regularPrice)) {
            return false;
         } else if (!Intrinsics.areEqual(this.firstPrice, that.firstPrice)) {
            return false;
         } else if (!Intrinsics.areEqual(this.unit, that.unit)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.consolePath, that.consolePath);
         }
      }
   }

   /**
    * Each field folds in with a multiplier of 31. key and consolePath are dereferenced directly,
    * so hashing requires both to be non-null, while blurb and the three prices may be null and
    * then add 0.
    */
   public final int hashCode() {
      int result = Templates.addHash(this.key.hashCode() * 31, this.name, 31);
      String value = this.blurb;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.fromPrice;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.regularPrice;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.firstPrice;
      result = Templates.addHash((result + (value != null ? value.hashCode() : 0)) * 31, this.unit, 31);
      // consolePath is added last without a further multiply, which ends the 31-based chain.
      return this.consolePath.hashCode() + result;
   }

   @Override
   public String toString() {
      return "CatalogItem(key="
              + this.key + ", name=" + this.name + ", blurb=" + this.blurb + ", fromPrice=" + this.fromPrice + ", regularPrice=" + this.regularPrice + ", firstPrice=" + this.firstPrice + ", unit=" + this.unit + ", consolePath=" + this.consolePath + ")";
   }
}
