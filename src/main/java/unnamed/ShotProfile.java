/*
 * Derives a ShotState from a velocity: solveTime takes the log of the scaled speed divided by
 * maxForce times weaponDamage, and computeState feeds that value into two exponentials for
 * distance and duration.
 */
package unnamed;

public final class ShotProfile {
   public final float maxForce;
   public final float weaponDamage;

   public ShotProfile(float maxForce, Density density) {
      this.maxForce = maxForce;
      // weaponDamage is the density times a fixed product of constants.
      this.weaponDamage = density.getDensity() * 386.0878F * 160.0F * 0.84F;
   }

   public final ShotState computeState(float velocity) {
      double time = this.solveTime(velocity);
      double scale = this.maxForce * this.weaponDamage;
      float distance = (float) (Math.exp(1.7362676463664735 * time) * scale);
      // When the absolute velocity times 0.35 equals the product, time is 0, distance equals the
      // product and duration is 1000; zero velocity gives a time of negative infinity, so both
      // results are 0.
      long duration = (long) (Math.exp(time / 1.3582017421722412) * 1000.0);
      return new ShotState(velocity, distance, duration);
   }

   public final double solveTime(float velocity) {
      float[] table = FloatTables.values;
      float product = this.maxForce * this.weaponDamage;
      return Math.log((double) (Math.abs(velocity) * 0.35F) / product);
   }

   public ShotProfile(float ignoredFirst, float ignoredSecond, float maxForce, float weaponDamage) {
      this.maxForce = maxForce;
      this.weaponDamage = weaponDamage;
   }
}
