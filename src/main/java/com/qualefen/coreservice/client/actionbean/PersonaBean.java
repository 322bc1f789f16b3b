/*
 * Holds one persona configuration as plain fields: display text such as personality, company
 * introduction and speaking style, several int switches and an agent mode string. Identity is the
 * id alone: equals and hashCode ignore every other field, so two beans with the same id but
 * different text compare equal.
 */
package com.qualefen.coreservice.client.actionbean;

public class PersonaBean {

    /**
     * The only field equals and hashCode read; changing it with setId while the bean is in a
     * HashSet or used as a HashMap key leaves it filed under the old hash.
     */
    private long id;
    private String name;
    private String personality;
    private String company;
    private String companyIntro;
    private String speakingStyle;
    private String permanentKnowledge;
    /**
     * These switches are plain ints; nothing here limits them to 0 or 1 or any other range.
     */
    private int transitionScriptEnabled;
    private int followupEnabled;
    private String agentMode;
    private int queryClarificationEnabled;
    private int taskReconfirmationEnabled;

    /**
     * Arguments are taken by position and stored as given, with no null or range checks; swapping
     * two String arguments still compiles.
     */
    public PersonaBean(long id, String name, String personality, String company,
                       String companyIntro, String speakingStyle, String permanentKnowledge,
                       int transitionScriptEnabled, int followupEnabled, String agentMode,
                       int queryClarificationEnabled, int taskReconfirmationEnabled) {
        this.id = id;
        this.name = name;
        this.personality = personality;
        this.company = company;
        this.companyIntro = companyIntro;
        this.speakingStyle = speakingStyle;
        this.permanentKnowledge = permanentKnowledge;
        this.transitionScriptEnabled = transitionScriptEnabled;
        this.followupEnabled = followupEnabled;
        this.agentMode = agentMode;
        this.queryClarificationEnabled = queryClarificationEnabled;
        this.taskReconfirmationEnabled = taskReconfirmationEnabled;
    }

    /**
     * Leaves every String null and every number 0 until the setters are called.
     */
    public PersonaBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPersonality() {
        return personality;
    }

    public void setPersonality(String personality) {
        this.personality = personality;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompanyIntro() {
        return companyIntro;
    }

    public void setCompanyIntro(String companyIntro) {
        this.companyIntro = companyIntro;
    }

    public String getSpeakingStyle() {
        return speakingStyle;
    }

    public void setSpeakingStyle(String speakingStyle) {
        this.speakingStyle = speakingStyle;
    }

    public String getPermanentKnowledge() {
        return permanentKnowledge;
    }

    public void setPermanentKnowledge(String permanentKnowledge) {
        this.permanentKnowledge = permanentKnowledge;
    }

    public int getTransitionScriptEnabled() {
        return transitionScriptEnabled;
    }

    public void setTransitionScriptEnabled(int transitionScriptEnabled) {
        this.transitionScriptEnabled = transitionScriptEnabled;
    }

    public int getFollowupEnabled() {
        return followupEnabled;
    }

    public void setFollowupEnabled(int followupEnabled) {
        this.followupEnabled = followupEnabled;
    }

    public String getAgentMode() {
        return agentMode;
    }

    public void setAgentMode(String agentMode) {
        this.agentMode = agentMode;
    }

    public int getQueryClarificationEnabled() {
        return queryClarificationEnabled;
    }

    public void setQueryClarificationEnabled(int queryClarificationEnabled) {
        this.queryClarificationEnabled = queryClarificationEnabled;
    }

    public int getTaskReconfirmationEnabled() {
        return taskReconfirmationEnabled;
    }

    public void setTaskReconfirmationEnabled(int taskReconfirmationEnabled) {
        this.taskReconfirmationEnabled = taskReconfirmationEnabled;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and a null prints as 'null'; the id and the int
        // switches are unquoted.
        return "PersonaBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", personality='" + personality + '\'' +
                ", company='" + company + '\'' +
                ", companyIntro='" + companyIntro + '\'' +
                ", speakingStyle='" + speakingStyle + '\'' +
                ", permanentKnowledge='" + permanentKnowledge + '\'' +
                ", transitionScriptEnabled=" + transitionScriptEnabled +
                ", followupEnabled=" + followupEnabled +
                ", agentMode='" + agentMode + '\'' +
                ", queryClarificationEnabled=" + queryClarificationEnabled +
                ", taskReconfirmationEnabled=" + taskReconfirmationEnabled +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // Compares getClass rather than using instanceof, so a subclass instance never equals a
        // PersonaBean even with the same id.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PersonaBean that = (PersonaBean) o;

        // Only the id is compared; names and settings play no part.
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its high half onto its low half. For id
        // 4294967297 (2^32 + 1) the shift gives 1, the XOR gives 2^32, and the cast to int keeps
        // the low 32 bits, which are 0.
        return (int) (id ^ (id >>> 32));
    }
}
