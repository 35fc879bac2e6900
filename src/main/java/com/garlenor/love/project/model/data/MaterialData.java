/*
 * Describes one selectable material entry that carries both a path string and a local resource id,
 * along with integer codes for the material, path and choose types and a checked flag. Instances
 * are built either with all seven values at once or empty, with the fields filled through setters.
 */
package com.garlenor.love.project.model.data;

/**
 * 素材组件
 */
public class MaterialData {

    public String path;//素材路径
    public String desc;//素材描述
    public int resourceId;//素材本地资源id
    public int materialType;//素材类型
    public int pathType;//素材路径类型
    public boolean isChecked;//是否选中
    public int chooseType;//选择类型

    public MaterialData(String path, String desc, int resourceId, int materialType, int pathType, boolean isChecked, int chooseType) {
        this.path = path;
        this.desc = desc;
        this.resourceId = resourceId;
        this.materialType = materialType;
        this.pathType = pathType;
        this.isChecked = isChecked;
        this.chooseType = chooseType;
    }

    public int getChooseType() {
        return chooseType;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * The checked flag uses getIsChecked and setIsChecked rather than an is-prefixed getter;
     * setIsChecked assigns through the bare field name because its parameter is named checked.
     */
    public boolean getIsChecked() {
        return isChecked;
    }

    public int getMaterialType() {
        return materialType;
    }

    public String getPath() {
        return path;
    }

    public int getPathType() {
        return pathType;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setChooseType(int chooseType) {
        this.chooseType = chooseType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPathType(int pathType) {
        this.pathType = pathType;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * The empty constructor leaves path and desc null, every int code at 0 and isChecked false
     * until setters or direct field writes fill them.
     */
    public MaterialData() {
    }
}
