/*
 * Holds a request made of a channel string and a growable list of bond code/name pairs; callers
 * get a Bond from generateBond, fill it, append it with addToBonds, and toString prints the whole
 * request with each bond nested inside.
 */
package com.dalrotec.tbs.rdi.entity;

import java.util.ArrayList;
import java.util.List;

public class NxtBondInputValue {
    private String channel;
    /**
     * Starts as an empty ArrayList so addToBonds works at once; after setBonds(null), addToBonds
     * throws a NullPointerException.
     */
    private List<Bond> bonds = new ArrayList<>();

    public class Bond {
        private String bondCd;
        private String bondNm;

        public Bond() {}
        public Bond(String bondCd, String bondNm) {
            this.bondCd = bondCd;
            this.bondNm = bondNm;
        }
        public String getBondCd() {
            return bondCd;
        }

        public void setBondCd(String bondCd) {
            this.bondCd = bondCd;
        }

        public String getBondNm() {
            return bondNm;
        }

        public void setBondNm(String bondNm) {
            this.bondNm = bondNm;
        }

        @Override
        public String toString() {
            return "Bond{" +
                    "bondCd='" + bondCd + '\'' +
                    ", bondNm='" + bondNm + '\'' +
                    '}';
        }
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public List<Bond> getBonds() {
        return bonds;
    }

    public void setBonds(List<Bond> bonds) {
        this.bonds = bonds;
    }

    /**
     * Bond is a non-static inner class, so a new Bond needs an enclosing instance; this method
     * uses the current one.
     */
    public Bond generateBond(){
        return new Bond();
    }

    public void addToBonds(Bond bond){
        this.bonds.add(bond);
    }

    @Override
    public String toString() {
        return "NxtBondInputValue{" +
                "channel='" + channel + '\'' +
                ", bonds=" + bonds +
                '}';
    }
}
