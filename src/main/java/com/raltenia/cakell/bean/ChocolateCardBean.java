package com.raltenia.cakell.bean;

import com.raltenia.cakell.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * MaxChocolateBrandNum and WriteableNumber are plain ints that read 0 when unset. This class
 * checks no text against either of them.
 */
public class ChocolateCardBean extends BaseResult implements Serializable {


    private String ChocolateCard;
    /**
     * The list is stored by reference and is null until set.
     */
    private List<String> RecommendTips;
    private int MaxChocolateBrandNum;
    private int WriteableNumber;

    public int getMaxChocolateBrandNum() {
        return MaxChocolateBrandNum;
    }

    public void setMaxChocolateBrandNum(int maxChocolateBrandNum) {
        MaxChocolateBrandNum = maxChocolateBrandNum;
    }

    public int getWriteableNumber() {
        return WriteableNumber;
    }

    public void setWriteableNumber(int writeableNumber) {
        WriteableNumber = writeableNumber;
    }

    public String getChocolateCard() {
        return ChocolateCard;
    }

    public void setChocolateCard(String ChocolateCard) {
        this.ChocolateCard = ChocolateCard;
    }

    public List<String> getRecommendTips() {
        return RecommendTips;
    }

    public void setRecommendTips(List<String> RecommendTips) {
        this.RecommendTips = RecommendTips;
    }
}
