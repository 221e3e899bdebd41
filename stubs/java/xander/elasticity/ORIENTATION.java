// Stand-in for xander.elasticity.ORIENTATION (Elasticity library): the direction of the
// over-scroll effect set up by ElasticityHelper.
package xander.elasticity;

public enum ORIENTATION {
    HORIZONTAL
}
