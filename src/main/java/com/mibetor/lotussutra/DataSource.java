/*
 * Holds two parallel lists of Android string resource ids, one per language, each filled in the
 * constructor with 28 entries so that index i maps to eng_i and fr_i. The list adapters read an
 * entry by row position, so each pool's size has to match the adapters' fixed row count of 28.
 */
package com.mibetor.lotussutra;

import java.util.ArrayList;

class DataSource {

    /**
     * Created at declaration, which runs before the constructor body, so setupEngPool can add to
     * it without a separate step.
     */
    private ArrayList<Integer> mEngPool = new ArrayList<Integer>();
    private ArrayList<Integer> mFrPool;

    /**
     * Returns the list itself rather than a copy, so a caller that changes it changes what every
     * later read of this instance sees.
     */
    ArrayList<Integer> getmEngPool() {
        return mEngPool;
    }

    ArrayList<Integer> getmFrPool() {
        return mFrPool;
    }

    /**
     * Appends in index order, so position 0 holds eng_00 and position 27 holds eng_27; EngDetails
     * picks its title with the same id for the same position.
     */
    private void setupEngPool(){
        mEngPool.add(R.string.eng_00);
        mEngPool.add(R.string.eng_01);
        mEngPool.add(R.string.eng_02);
        mEngPool.add(R.string.eng_03);
        mEngPool.add(R.string.eng_04);
        mEngPool.add(R.string.eng_05);
        mEngPool.add(R.string.eng_06);
        mEngPool.add(R.string.eng_07);
        mEngPool.add(R.string.eng_08);
        mEngPool.add(R.string.eng_09);
        mEngPool.add(R.string.eng_10);
        mEngPool.add(R.string.eng_11);
        mEngPool.add(R.string.eng_12);
        mEngPool.add(R.string.eng_13);
        mEngPool.add(R.string.eng_14);
        mEngPool.add(R.string.eng_15);
        mEngPool.add(R.string.eng_16);
        mEngPool.add(R.string.eng_17);
        mEngPool.add(R.string.eng_18);
        mEngPool.add(R.string.eng_19);
        mEngPool.add(R.string.eng_20);
        mEngPool.add(R.string.eng_21);
        mEngPool.add(R.string.eng_22);
        mEngPool.add(R.string.eng_23);
        mEngPool.add(R.string.eng_24);
        mEngPool.add(R.string.eng_25);
        mEngPool.add(R.string.eng_26);
        mEngPool.add(R.string.eng_27);

    }

    private void setupFrPool(){

        mFrPool.add(R.string.fr_00);
        mFrPool.add(R.string.fr_01);
        mFrPool.add(R.string.fr_02);
        mFrPool.add(R.string.fr_03);
        mFrPool.add(R.string.fr_04);
        mFrPool.add(R.string.fr_05);
        mFrPool.add(R.string.fr_06);
        mFrPool.add(R.string.fr_07);
        mFrPool.add(R.string.fr_08);
        mFrPool.add(R.string.fr_09);
        mFrPool.add(R.string.fr_10);
        mFrPool.add(R.string.fr_11);
        mFrPool.add(R.string.fr_12);
        mFrPool.add(R.string.fr_13);
        mFrPool.add(R.string.fr_14);
        mFrPool.add(R.string.fr_15);
        mFrPool.add(R.string.fr_16);
        mFrPool.add(R.string.fr_17);
        mFrPool.add(R.string.fr_18);
        mFrPool.add(R.string.fr_19);
        mFrPool.add(R.string.fr_20);
        mFrPool.add(R.string.fr_21);
        mFrPool.add(R.string.fr_22);
        mFrPool.add(R.string.fr_23);
        mFrPool.add(R.string.fr_24);
        mFrPool.add(R.string.fr_25);
        mFrPool.add(R.string.fr_26);
        mFrPool.add(R.string.fr_27);

    }

    /**
     * mFrPool must exist before setupFrPool runs because that method adds to it directly; calling
     * setupFrPool first would throw a NullPointerException.
     */
    DataSource(){

        setupEngPool();
        mFrPool = new ArrayList<>();
        setupFrPool();
    }
}
