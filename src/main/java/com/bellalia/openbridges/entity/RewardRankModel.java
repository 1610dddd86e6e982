package com.bellalia.openbridges.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Ranking of the rewards given to a creator.
 */
public class RewardRankModel implements Serializable {
    public int total;
    public List<Rank> list;

    public static class Rank implements Serializable {
        public String userId;
        public String name;
        public String headPic;
        public int point;
    }
}
